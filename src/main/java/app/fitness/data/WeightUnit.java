/*
 * Weight units whose factor multiplies kilograms into that unit, for example LB 2.2046.
 */
package app.fitness.data;

public enum WeightUnit {
    KG(1), LB(2.20460f);

    public float factor;

    WeightUnit(float factor) {
        this.factor = factor;
    }
}
