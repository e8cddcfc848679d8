/*
 * Immutable pair of a domain string and an int weight, both fixed at construction and read through
 * getters.
 */
package unnamed;

/**
 * One domain of the bundled domain list with its weight.
 */
public class DomainEntry {
  private final String domain;
  private final int weight;

  public DomainEntry(String domain, int weight) {
    this.domain = domain;
    this.weight = weight;
  }

  public String getDomain() {
    return domain;
  }

  public int getWeight() {
    return weight;
  }
}
