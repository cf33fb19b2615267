package android.databinding;

/**
 * The binding component interface that the data-binding compiler used to generate; this app
 * binds no adapters through it, so it has no members.
 */
public interface DataBindingComponent {
}
