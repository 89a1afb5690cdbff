/*
 * Declares a class with no fields or methods.
 */
package custom;

public class DrawAnshuDrop
{
}
