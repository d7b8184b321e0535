/*
 * Bundles weight entries with their minimum, maximum and average, and can also carry two lists of
 * day histories. The numbers are stored exactly as passed in; nothing in this class computes them
 * from the lists.
 */
package app.database.entity;

import java.util.List;

public class WeightSummary {

    public List<DayHistory> histories;
    public List<WeightEntry> weights;
    public List<DayHistory> currentHistories;
    public float minWeight;
    public float maxWeight;
    public float avgWeight;

    /**
     * This shorter constructor leaves histories and currentHistories null, so their getters return
     * null for summaries built this way.
     */
    public WeightSummary(List<WeightEntry> weights, float minWeight, float maxWeight, float avgWeight) {
        this.weights = weights;
        this.minWeight = minWeight;
        this.maxWeight = maxWeight;
        this.avgWeight = avgWeight;
    }

    public WeightSummary(List<DayHistory> histories, List<WeightEntry> weights, List<DayHistory> currentHistories,
                         float minWeight, float maxWeight, float avgWeight) {
        this.histories = histories;
        this.weights = weights;
        this.currentHistories = currentHistories;
        this.minWeight = minWeight;
        this.maxWeight = maxWeight;
        this.avgWeight = avgWeight;
    }

    public List<DayHistory> getHistories() {
        return histories;
    }

    public List<WeightEntry> getWeights() {
        return weights;
    }

    public List<DayHistory> getCurrentHistories() {
        return currentHistories;
    }

    public float getMinWeight() {
        return minWeight;
    }

    public float getMaxWeight() {
        return maxWeight;
    }

    public float getAvgWeight() {
        return avgWeight;
    }
}
