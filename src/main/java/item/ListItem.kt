/*
 * Makes items.ListItem usable under the item package name.
 */
package item

typealias ListItem = items.ListItem
