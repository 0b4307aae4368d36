/*
 * Returns the fully qualified ArticleShareViewModel class name as a string constant.
 */
package app.article2;

public abstract class ArticleShareViewModelKey {

    public static String viewModelClassName() {
        return "com.norvolio.wannawell.ui.library.article.detail.share.ArticleShareViewModel";
    }
}
