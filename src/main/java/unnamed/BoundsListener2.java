package unnamed;

public interface BoundsListener2 {
    /**
     * Notified with four integer bound values whenever the bounds change.
     */
    void onBoundsChanged(int n, int n2, int n3, int n4);
}
