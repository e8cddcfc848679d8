package unnamed;

/**
 * TextAlignmentHelper casts its TextView to this whenever the alignment is not
 * TEXT_ALIGNMENT_GRAVITY.
 */
public interface RtlCheck {
    /**
     * Returns whether the view's layout direction is right-to-left.
     */
    boolean isRtl();
}
