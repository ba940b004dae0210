package app.paging;

/**
 * The footer layouts of a {@link PagingAdapter}: one shown while the next page loads, one once
 * everything is loaded and one after a failed load. A layout id of 0 shows an empty footer.
 */
public class PagingConfig {

    final int loadingLayout;
    final int finishLayout;
    final int failedLayout;

    private PagingConfig(ConfigBuilder builder) {
        this.loadingLayout = builder.loadingLayout;
        this.finishLayout = builder.finishLayout;
        this.failedLayout = builder.failedLayout;
    }

    public static class ConfigBuilder {
        private int loadingLayout;
        private int finishLayout;
        private int failedLayout;

        public ConfigBuilder setLoadingLayout(int layoutId) {
            this.loadingLayout = layoutId;
            return this;
        }

        public ConfigBuilder setLoadMoreLayout(int layoutId) {
            return setLoadingLayout(layoutId);
        }

        public ConfigBuilder setFinishLayout(int layoutId) {
            this.finishLayout = layoutId;
            return this;
        }

        public ConfigBuilder setLoadFinishLayout(int layoutId) {
            return setFinishLayout(layoutId);
        }

        public ConfigBuilder setLoadEndLayout(int layoutId) {
            return setFinishLayout(layoutId);
        }

        public ConfigBuilder setLoadFailedLayout(int layoutId) {
            this.failedLayout = layoutId;
            return this;
        }

        public PagingConfig build() {
            return new PagingConfig(this);
        }
    }
}
