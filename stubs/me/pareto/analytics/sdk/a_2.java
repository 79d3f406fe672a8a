// Stand-in for the Pareto analytics SDK's result callback: a(result) on success, a(result, error) on failure.
package me.pareto.analytics.sdk;

public interface a_2<T> {

    void a(T result);

    void a(T result, Throwable error);
}
