/*
 * Lets code in the model package use style.ItemStyle as ItemStyle.
 */
package model

typealias ItemStyle = style.ItemStyle
