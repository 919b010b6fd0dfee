/*
 * Position of a phase within PhaseControl's ordered list, with INVALID for a phase not in the
 * list.
 */
package fi.eldelin.fuugo.view.introduction;

public enum PhaseControl$Arrangement
{

    INVALID,
    FIRST,
    SECOND,
    MIDDLE,
    PENULTIMATE,
    LAST;

}
