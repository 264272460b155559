package ads;

/**
 * A task with a start step and a finish step.
 */
@KeepAnnotation
public interface Task {

    void start();

    void finish();
}
