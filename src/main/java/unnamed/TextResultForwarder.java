package unnamed;

class TextResultForwarder implements OnResultListener {

    final ObmlScrollView scrollView;

    TextResultForwarder(ObmlScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onResult(boolean success, String value) {
        // Results are dropped once the view has lost its delegate (after destroy).
        if (scrollView.delegate == null)
            return;

        scrollView.handleTextResult(success, value);
    }
}
