/*
 * Drives the editor that creates or edits a custom exercise category. setExercise stores the
 * category being edited, starts a live Room query for its exercises and fills the header.
 * saveExercise later reads that same field to choose between updating it and creating a new one,
 * so setExercise must run first; passing null selects creation. The image path travels through the
 * path field, which is set from the category and replaced by onFileSelected. Database work runs on
 * Schedulers.io and results arrive on the main thread.
 */
package app.ui.exercise.select.detail;

import common.app.util.Utils;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BasePresenter;
import app.base.util.FileUtils;
import app.fitness.data.FitnessRepository;
import app.database.dao.ExerciseDaoImpl;
import app.database.dao.ExerciseListCallable;
import app.database.entity.CustomExercise;
import app.database.entity.ExerciseCategory;
import app.trophies.TrophyType;
import app.fitness.data.IgnoreErrorConsumer;
import app.workout.model.EventCategoriesChanged;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.App;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DetailPresenterImpl extends BasePresenter<DetailView> implements DetailPresenter {
    /**
     * Category under edit, or null when a new one is being created.
     */
    public ExerciseCategory exercise;
    /**
     * Image path sent on save: the edited category's own image, or empty for a new one, until
     * onFileSelected runs, and may then hold the placeholder text.
     */
    public String path = "";

    public DetailPresenterImpl(Context context, DetailView view) {
        super(context, view);
    }

    @Override // app.ui.exercise.select.detail.DetailPresenter
    public void setExercise(ExerciseCategory exercise) {
        this.exercise = exercise;
        if (exercise != null) {
            path = exercise.getImage();
            String name = exercise.getNamefit();
            FitnessRepository repository = App.repository;
            ExerciseDaoImpl dao = (ExerciseDaoImpl) repository.database.exerciseDao();
            // A null name is bound as SQL NULL, and namefit=NULL matches no row, so such a
            // category loads an empty list.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from exercise where namefit=?", 1);
            if (name == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, name);
            }
            // Room re-runs the query and emits a fresh list whenever the exercise table changes,
            // so later changes reach the view while the subscription lives.
            Observable<List<CustomExercise>> exercises = RxRoom.createObservable(dao.__db, false, new String[]{"exercise"}, new ExerciseListCallable(dao, query));
            // Each emitted list passes through loadExerciseImages before reaching the view; load
            // errors are only printed.
            Function<List<CustomExercise>, List<CustomExercise>> mapper = items -> repository.loadExerciseImages((List) items);
            io.reactivex.disposables.Disposable disposable = exercises.map(mapper)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onExercisesLoaded, Throwable::printStackTrace);
            disposables.add(disposable);
            view.showExerciseInfo(exercise.getName(), exercise.getAbsImage());
        }
        // The header count comes from the category's stored count, or is 0 when a new category is
        // being created.
        updateHeader(exercise != null ? exercise.getCount() : 0);
    }

    @Override // app.ui.exercise.select.detail.DetailPresenter
    public void saveExercise(final String name, final List<CustomExercise> exercises) {
        // An empty list shows the empty state and writes nothing to the database.
        if (exercises.isEmpty()) {
            view.showEmptyState();
            return;
        }
        final ExerciseCategory current = this.exercise;
        io.reactivex.disposables.Disposable disposable;
        if (current != null) {
            // path is read at save time, so an image picked after setExercise replaces the
            // category's own image.
            final String image = this.path;
            FitnessRepository repository = App.repository;
            disposable = Observable.fromCallable(() -> repository.updateCustomCategory(current, exercises, name, image))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onExerciseCreated, IgnoreErrorConsumer.INSTANCE);
        } else {
            final String image = this.path;
            FitnessRepository repository = App.repository;
            disposable = Observable.fromCallable(() -> repository.createCustomCategory(name, exercises, image))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onExerciseCreatedLocally, IgnoreErrorConsumer.INSTANCE);
        }
        disposables.add(disposable);
    }

    @Override // app.ui.exercise.select.detail.DetailPresenter
    public void appendExercises(List<CustomExercise> items, int current) {
        // The header total adds the new items to the count already shown: 3 appended to 5 existing
        // gives 8. A null list changes nothing.
        if (items != null) {
            view.showExercises(items);
            updateHeader(items.size() + current);
        }
    }

    /**
     * After a new category is created, the view's scout state follows the result of marking the
     * SCOUT trophy, and an EventCategoriesChanged event is posted.
     */
    public void onExerciseCreatedLocally(ExerciseCategory category) {
        view.setScoutEnabled(Utils.markTrophyDone(TrophyType.SCOUT));
        Utils.postEvent(new EventCategoriesChanged());
    }

    public void onExercisesLoaded(List<CustomExercise> list) {
        view.showExercises(list);
    }

    /**
     * Handled the same way as onExerciseCreatedLocally, but this runs after an existing category
     * has been updated.
     */
    public void onExerciseCreated(ExerciseCategory category) {
        view.setScoutEnabled(Utils.markTrophyDone(TrophyType.SCOUT));
        Utils.postEvent(new EventCategoriesChanged());
    }

    // Resolves a file system path for the picked URI, falling back to a placeholder text.
    @Override // app.ui.exercise.select.detail.DetailPresenter
    public void onFileSelected(Uri uri) {
        // Stays as the placeholder when the URI matches none of the branches below, and that
        // placeholder is then both stored and shown.
        String fullPath = "No File Selected!";
        Context context = this.context;
        Uri contentUri = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // An id like primary:Pictures/a.jpg resolves to the external storage directory
                // followed by /Pictures/a.jpg. Other volume prefixes keep the placeholder.
                String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(parts[0])) {
                    fullPath = Environment.getExternalStorageDirectory() + "/" + parts[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    // Numeric download ids are appended to the public downloads content URI and
                    // looked up through FileUtils.getDataColumn. A non-numeric id makes
                    // Long.valueOf throw, and control passes to the catch.
                    fullPath = FileUtils.getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(DocumentsContract.getDocumentId(uri))), null, null);
                } catch (Exception e) {
                    // The fallback strips the provider prefix, decodes the rest and keeps the text
                    // after the last colon, so a:b:c yields c. Without a colon the placeholder
                    // stays.
                    String decoded = Uri.decode(uri.toString().replace("content://com.android.providers.downloads.documents/", ""));
                    if (decoded.contains(":")) {
                        String[] segments = decoded.split(":");
                        fullPath = segments[segments.length - 1];
                    }
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String documentId = DocumentsContract.getDocumentId(uri);
                // The part before the colon picks the media collection and the part after it is
                // the row id; for example, image:42 queries the images collection with _id=42.
                String type = documentId.split(":")[0];
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                fullPath = FileUtils.getDataColumn(context, contentUri, "_id=?", new String[]{documentId.split(":")[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // URIs from the photos content authority give their last path segment, and other
            // content URIs are looked up through getDataColumn.
            fullPath = "com.google.android.apps.photos.content".equals(uri.getAuthority()) ? uri.getLastPathSegment() : FileUtils.getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            fullPath = uri.getPath();
        }

        // The result is stored even when it is empty, so a failed lookup changes the image sent by
        // the next save; only the view update is skipped.
        this.path = fullPath;

        if (!TextUtils.isEmpty(fullPath)) {
            view.showFilePath(this.path);
        }
    }

    @Override // app.ui.exercise.select.detail.DetailPresenter
    public void updateHeader(int count) {
        // The same count feeds both strings: formatDuration turns it into a time text for
        // format_ex_time, and format_ex_count shows it as a number.
        String time = this.context.getString(R.string.format_ex_time, Utils.formatDuration(this.context, count, false));
        String exerciseCount = this.context.getString(R.string.format_ex_count, Integer.valueOf(count));
        view.setHeader(time, exerciseCount);
    }

}
