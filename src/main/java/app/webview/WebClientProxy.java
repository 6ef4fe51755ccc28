package app.webview;

/** The native web view client whose callbacks go through its API. */
public class WebClientProxy {
    public final WebClientApi api;

    public WebClientProxy(WebClientApi api) {
        this.api = api;
    }
}
