/*
 * Declares a single inject method that supplies dependencies to a LinkDownloadFragment.
 */
package app.content;

public interface LinkDownloadInjector {
   void inject(LinkDownloadFragment fragment);
}
