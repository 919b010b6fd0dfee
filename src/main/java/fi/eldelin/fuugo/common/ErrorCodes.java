/*
 * Declares a class with no fields, constructors or methods.
 */
package fi.eldelin.fuugo.common;

public class ErrorCodes {

}
