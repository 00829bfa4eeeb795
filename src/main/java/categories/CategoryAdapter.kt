/*
 * Lets code in this package name the category list adapter.
 */
package categories

typealias CategoryAdapter = adapter.CategoryAdapter
