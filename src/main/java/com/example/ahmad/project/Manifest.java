/*
 * Holds one permission name as a string constant inside a nested permission class.
 */
package com.example.ahmad.project;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.rightleft.ahmad.project.permission.C2D_MESSAGE";
  }
}
