/*
 * Coroutine exception handler that, only on API levels 26 and 27, finds the thread's
 * uncaught-exception pre-handler through reflection and forwards each exception to it. The
 * reflective lookup runs at most once. Its outcome, either a Method or null, is cached in a
 * volatile field that starts out holding the handler itself as an "not looked up yet" marker. On
 * any other API level the exception is left untouched here.
 */
package app.coroutines.handler;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class AndroidExceptionPreHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

  public AndroidExceptionPreHandler() {
    super(CoroutineExceptionHandler.Key);
  }

  // Holds "this" until the pre-handler method has been looked up
  private volatile Object _preHandler = this;

  private final Method getPreHandler() {
    Object cached = this._preHandler;
    // Any value other than this, null included, means the lookup already ran, so a failed lookup
    // is never retried.
    if (cached != this) return (Method) cached;
    Object result = null;
    try {
      Method m = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
      // The method is later invoked with a null receiver, so only a public static method is kept;
      // any other result, or any exception thrown during the lookup, is cached as null.
      if (Modifier.isPublic(m.getModifiers()) && Modifier.isStatic(m.getModifiers())) {
        result = m;
      } else {
        result = null;
      }
    } catch (Throwable throwable) {
      result = null;
    }
    this._preHandler = result;
    return (Method) result;
  }

  @Override
  public void handleException(CoroutineContext context, Throwable exception) {
    // On API 26 and 27 the exception is also handed to the platform's pre-handler
    if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
      Method preHandlerMethod = this.getPreHandler();
      Object handler = null;
      Object invokeResult;
      try {
        invokeResult = preHandlerMethod != null ? preHandlerMethod.invoke((Object)null, new Object[0]) : null;
      } catch (IllegalAccessException | InvocationTargetException e) {
        throw new RuntimeException(e);
      }
      // A null or non-handler result from the invocation leaves handler null, so nothing is
      // forwarded.
      boolean isHandler = invokeResult instanceof Thread.UncaughtExceptionHandler;
      if (isHandler) {
        handler = invokeResult;
      }

      Thread.UncaughtExceptionHandler preHandler = (Thread.UncaughtExceptionHandler)handler;
      if (preHandler != null)
        preHandler.uncaughtException(Thread.currentThread(), exception);
    }

  }
}
