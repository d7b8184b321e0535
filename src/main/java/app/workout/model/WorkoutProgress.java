/*
 * Holds the state of a running workout, meaning the plan, the exercise list, the indices, the
 * durations, the countdown phase and the elapsed time, as public mutable fields. A new instance
 * takes its exercise and rest durations from AppPreferences. A saved one is rebuilt from a Parcel
 * that writeToParcel wrote field by field, so the reads must stay in exactly the write order.
 */
package app.workout.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.database.entity.Exercise;
import app.database.entity.WorkoutItem;
import app.ui.AppPreferences;
import app.workout.ui.CountdownTimer;

import java.util.Collections;
import java.util.List;

public class WorkoutProgress implements Parcelable {
	public WorkoutItem plan;

	public List<Exercise> exercises;

	public Exercise pendingExercise;

	public int exerciseIndex = 0;
	public int exerciseTime = 0;
	public int restTime = 0;
	public long timeLeft = 0;
	public int readyTime = 5;

	public int currentExerciseIndex = 0;

	public boolean running;

	public CountdownTimer.Phase status = CountdownTimer.Phase.READY;

	public long elapsedTime = 0;


	public WorkoutProgress(Context context) {
		AppPreferences app = AppPreferences.getInstance(context);
		exerciseTime = app.getTimeExercise();
		restTime = app.getTimeRest();
		// The ready countdown is set to the rest duration, replacing the default of 5.
		readyTime = restTime;
	}

	public WorkoutProgress(Parcel in) {
		plan = in.readParcelable(WorkoutItem.class.getClassLoader());
		exercises = in.createTypedArrayList(Exercise.CREATOR);
		pendingExercise = in.readParcelable(Exercise.class.getClassLoader());
		exerciseIndex = in.readInt();
		exerciseTime = in.readInt();
		restTime = in.readInt();
		timeLeft = in.readLong();
		readyTime = in.readInt();
		currentExerciseIndex = in.readInt();
		// running travels as one byte, 1 or 0; any nonzero byte reads back as true.
		running = in.readByte() != 0;
		int tmpStatus = in.readInt();
		// -1 stands for a null phase; any other value is used as an ordinal into Phase.values().
		status = tmpStatus == -1 ? null : CountdownTimer.Phase.values()[tmpStatus];
		elapsedTime = in.readLong();
	}

	public static final Creator<WorkoutProgress> CREATOR = new Creator<WorkoutProgress>() {
		@Override
		public WorkoutProgress createFromParcel(Parcel in) {
			return new WorkoutProgress(in);
		}

		@Override
		public WorkoutProgress[] newArray(int size) {
			return new WorkoutProgress[size];
		}
	};

	public List<Exercise> getExercises() {
		// Callers get an empty list rather than null when no exercises are set.
		return exercises == null ? Collections.emptyList() : exercises;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(plan, flags);
		dest.writeTypedList(exercises);
		dest.writeParcelable(pendingExercise, flags);
		dest.writeInt(exerciseIndex);
		dest.writeInt(exerciseTime);
		dest.writeInt(restTime);
		dest.writeLong(timeLeft);
		dest.writeInt(readyTime);
		dest.writeInt(currentExerciseIndex);
		dest.writeByte((byte) (running ? 1 : 0));
		// A null status is written as -1 so that the reading constructor can restore it as null.
		dest.writeInt(status == null ? -1 : status.ordinal());
		dest.writeLong(elapsedTime);
	}
}
