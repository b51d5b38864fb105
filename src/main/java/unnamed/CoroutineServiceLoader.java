/*
 * Supplies coroutine service implementations from a fixed one-element list instead of classpath
 * discovery. Each call builds a new instance and iterator. Construction failures surface as
 * ServiceConfigurationError, the error type ServiceLoader itself reports.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class CoroutineServiceLoader {

    /**
     * ServiceLoader 대신 고정된 구현 목록을 반환한다.
     */
    public static Iterator loadMainDispatcherFactories() {
        try {
            // The list is fixed-size, so calling remove on this iterator throws
            // UnsupportedOperationException.
            return Arrays.asList(
                new MainDispatcherFactory[]{new AndroidDispatcherFactory()})
                .iterator();
        } catch (Throwable e) {
            // Passing the cause keeps the original exception's stack trace attached.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static Iterator loadExceptionHandlers() {
        try {
            return Arrays.asList(
                new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()})
                .iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
