/*
 * Declares an empty interface with no members, usable only as a type.
 */
package androidx.compose.ui.text.input

interface OffsetMap
