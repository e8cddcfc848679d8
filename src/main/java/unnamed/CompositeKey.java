/*
 * Immutable value key of four strings, made through create, with equality and hashing over all
 * four fields.
 */
package unnamed;

public class CompositeKey {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;

    @ApiMember
    static CompositeKey create(String first, String second, String third,
            String fourth) {
        // equals and hashCode call methods on every field, so a null that slips past with
        // assertions disabled would throw there instead.
        assert first != null && second != null;
        assert third != null && fourth != null;
        return new CompositeKey(first, second, third, fourth);
    }

    private CompositeKey(String first, String second, String third, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CompositeKey)) {
            return false;
        }
        CompositeKey k = CompositeKey.class.cast(o);
        return this.first.equals(k.first) && this.second.equals(k.second)
                && this.third.equals(k.third) && this.fourth.equals(k.fourth);
    }

    @Override
    public int hashCode() {
        // A plain sum ignores field order, so keys ("a","b","c","d") and ("b","a","c","d") share a
        // hash without being equal; overflow just wraps.
        return first.hashCode() + second.hashCode() + third.hashCode()
                + fourth.hashCode();
    }
}
