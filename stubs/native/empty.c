/* Stand-in for the native libraries bspatch and sfunityoffline: empty, so that the Java classes
 * that load them can load; the Java code calls none of their functions. */
