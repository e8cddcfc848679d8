package unnamed;

class TextResultForwarder implements OnResultListener {

    final ObmlScrollView scrollView;

    TextResultForwarder(ObmlScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onResult(boolean success, String value) {
        // Results are dropped when the view has no text result listener.
        if (scrollView.textResultListener == null)
            return;

        scrollView.handleTextResult(success, value);
    }
}
