package garladex.game;

/**
 * Type of the object FullScreenActivity exposes to page script as "Android".
 */
public interface WebViewJavaScriptFunction {
	public void onJsFunctionCalled(String tag);
}
