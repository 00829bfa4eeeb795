package binding;

/** Marker type of the generated data binding support classes (DataBindingStub). */
public interface BindingMapper {
}
