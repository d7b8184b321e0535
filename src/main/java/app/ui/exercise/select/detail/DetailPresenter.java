/*
 * Contract for the custom category editor: binding an existing category, appending picked
 * exercises, choosing an image file, refreshing the header totals, and saving.
 */
package app.ui.exercise.select.detail;

import android.net.Uri;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.Presenter;
import app.database.entity.CustomExercise;
import app.database.entity.ExerciseCategory;

import java.util.List;

public interface DetailPresenter extends Presenter<DetailView> {
    void appendExercises(List<CustomExercise> items, int current);

    void onFileSelected(Uri uri);

    void saveExercise(String name, List<CustomExercise> exercises);

    void setExercise(ExerciseCategory exerciseCategory);

    void updateHeader(int count);
}
