package unnamed;

import java.util.Stack;

/**
 * Manages a stack of pages.
 */
class BackStack {
    private final Stack stack = new Stack();

    /**
     * Push a new back handler page.
     *
     * @param page the page
     */
    public void push(Dismissable page) {
        // With assertions enabled, pushing a page that is already on the stack fails.
        assert !stack.contains(page);
        stack.push(page);
    }

    /**
     * Forget page.
     * Must be on the stack already.
     * May not be on top.
     *
     * @param page the page to forget
     */
    public void remove(Dismissable page) {
        // Removal is by position found with equals, so the page may sit anywhere in the stack.
        int index = stack.indexOf(page);
        assert index >= 0;
        stack.remove(index);
    }

    /**
     * Dismiss current page.
     *
     * @return true if a page was dismissed
     */
    public boolean pop() {
        // The stack is left unchanged here; the page leaves it only if its onDismiss removes it.
        Dismissable currentPage = peek();
        if (currentPage == null) {
            return false;
        }
        currentPage.onDismiss();
        return true;
    }

    /**
     * Get the front-most page.
     *
     * @return the top page, or null
     */
    Dismissable peek() {
        // Returns null rather than letting Stack.peek throw EmptyStackException.
        return stack.isEmpty() ? null : (Dismissable) stack.peek();
    }

    boolean hasEntries() {
        return peek() != null;
    }
}
