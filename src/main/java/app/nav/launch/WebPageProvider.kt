/*
 * Defines a provider that fetches a page as a status and text result, and that preloads a URL.
 */
package app.nav.launch

import com.alibaba.android.arouter.facade.template.IProvider
import io.reactivex.rxjava3.core.Single

interface WebPageProvider : IProvider {
  fun fetchPage(url: String): Single<PageResult>

  fun preloadPage(url: String)

  data class PageResult(val status: Int, val text: String) {
    // Only status 8 counts as cancelled.
    val isCancelled: Boolean
      get() = status == 8
  }
}
