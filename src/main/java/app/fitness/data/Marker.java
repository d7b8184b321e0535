/*
 * Empty interface that declares no members to implement.
 */
package app.fitness.data;

public interface Marker {
}
