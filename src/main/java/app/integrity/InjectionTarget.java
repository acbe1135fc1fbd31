package app.integrity;

/** An object that takes a value into its hidden field (FieldInjector). */
public interface InjectionTarget {
	void injectField(String value);
}
