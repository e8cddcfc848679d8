/*
 * Wraps a BannerChangeReason as a NewsItem in a public final field.
 */
package unnamed;

public final class ArticleItem extends NewsItem {
    public final BannerChangeReason article;

    public ArticleItem(BannerChangeReason article) {
        this.article = article;
    }

}
