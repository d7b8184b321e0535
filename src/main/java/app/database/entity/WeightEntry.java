package app.database.entity;

/**
 * Row of the weight table: the weight in kg logged on one day, with date as "dd/MM/yyyy".
 */
public class WeightEntry {

    public int id;

    public float weight;

    public String date;

    public WeightEntry() {
    }

    /**
     * id stays 0, so the insert lets SQLite assign the key.
     */
    public WeightEntry(float weight, String date) {
        this.weight = weight;
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
