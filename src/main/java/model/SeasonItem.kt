/*
 * Exposes seriesdata.Season under the name SeasonItem in the model package.
 */
package model

typealias SeasonItem = seriesdata.Season
