package coroutines.android.dispatcher;

import java.util.List;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

/**
 * Hands on to kotlinx-coroutines-android's main dispatcher factory.
 */
public final class MainDispatcherFactoryImpl implements MainDispatcherFactory {
    private final MainDispatcherFactory factory = new AndroidDispatcherFactory();

    @Override
    public int getLoadPriority() {
        return factory.getLoadPriority();
    }

    @Override
    public MainCoroutineDispatcher createDispatcher(List<? extends MainDispatcherFactory> allFactories) {
        return factory.createDispatcher(allFactories);
    }

    @Override
    public String hintOnError() {
        return factory.hintOnError();
    }
}
