/*
 * State of a loaded resource: done, failed, or still loading.
 */
package com.jalvavia.data

enum class Status { SUCCESS, ERROR, LOADING }
