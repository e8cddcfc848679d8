/*
 * Mutable boolean box, so separate code can share and change one flag.
 */
package unnamed;

public class Flag {

    public boolean flag;

    public Flag(boolean flag) {
        this.flag = flag;
    }

}
