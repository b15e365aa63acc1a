/*
 * Declares an empty package-private class with no members.
 */
package net.brirerel.brasilfixtures.adapter;

class Placeholder {
}
