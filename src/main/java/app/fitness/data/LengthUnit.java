/*
 * Length units whose factor multiplies centimetres into that unit.
 */
package app.fitness.data;

public enum LengthUnit {
    CM(1), IN(0.39370078f);

    public float factor;

    LengthUnit(float factor) {
        this.factor = factor;
    }
}
