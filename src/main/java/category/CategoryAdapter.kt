/*
 * Lets code in this package name the category list adapter.
 */
package category

typealias CategoryAdapter = adapter.CategoryAdapter
