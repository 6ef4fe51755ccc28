package app.webview;

import app.handlers.ErrorReporter;

/** The pigeon API of the web view client callbacks. */
public class WebClientApi {
    public final ErrorReporter registrar;

    public WebClientApi(ErrorReporter registrar) {
        this.registrar = registrar;
    }
}
