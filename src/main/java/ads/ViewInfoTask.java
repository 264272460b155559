package ads;

import android.util.DisplayMetrics;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

/**
 * A {@link ReflectiveTask} that invokes a view-measurement static method
 * with two args {@code (View, DisplayMetrics)} and populates
 * {@link LoadedInfo#viewInfo} with a {@link ViewInfoData} built from
 * the returned string.
 * <p>
 * Holds an extra constructor arg — the target view. When the view is
 * {@code null}, the task does nothing after the method lookup succeeds.
 */
public final class ViewInfoTask extends ReflectiveTask {

    private final View view;

    public ViewInfoTask(DexLoader config, String key, String sig,
                        LoadedInfo target, int fieldIndex, View view) {
        super(config, key, sig, target, fieldIndex, 57);
        this.view = view;
    }

    @Override
    protected final void applyResult() throws IllegalAccessException, InvocationTargetException {
        // A missing view skips the invocation entirely, so viewInfo keeps whatever value it had.
        if (view == null) {
            return;
        }

        // Passed along with the view so the method can convert between pixel and density units.
        DisplayMetrics displayMetrics = config.getContext()
                .getResources()
                .getDisplayMetrics();
        // The returned string is parsed by CounterRecord. The data object is filled completely
        // before it is published to target.
        String json = (String) method.invoke(null, view, displayMetrics);
        CounterRecord record = new CounterRecord(json);

        ViewInfoData data = new ViewInfoData();
        data.startValue = record.startValue;
        data.endValue = record.endValue;
        data.totalValue = record.totalValue;
        target.viewInfo = data;
    }
}
