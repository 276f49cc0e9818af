/*
 * Declares the injection entry point that HiltFragmentBaseD uses for RelatedFragment.
 */
package app.content;

public interface FragmentInjector {
    void inject(RelatedFragment fragment);
}
