package resource

import com.jalvavia.data.Status

/** A value with its load state: SUCCESS with data, ERROR with message/error, or LOADING. */
data class Resource<out T>(
    @JvmField val status: Status,
    @JvmField val data: T?,
    @JvmField val message: String?,
    @JvmField val error: Throwable? = null,
) {
    companion object {
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        @JvmStatic
        fun <T> error(message: String?, error: Throwable?): Resource<T> =
            Resource(Status.ERROR, null, message ?: error?.message, error)

        /** An error carrying [data]; a Throwable given as data is also kept as the error. */
        @JvmStatic
        fun <T> error(message: String?, data: T?): Resource<T> =
            Resource(Status.ERROR, data, message ?: (data as? Throwable)?.message, data as? Throwable)

        @JvmStatic
        fun <T> error(error: Throwable): Resource<T> = Resource(Status.ERROR, null, error.message, error)

        @JvmStatic
        @JvmOverloads
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }

    /** The same factories, as the API client code names them. */
    object ApiClientFactory {
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Companion.success(data)

        @JvmStatic
        fun <T> error(message: String?, error: Throwable?): Resource<T> = Companion.error(message, error)

        @JvmStatic
        fun <T> loading(): Resource<T> = Companion.loading()
    }
}
