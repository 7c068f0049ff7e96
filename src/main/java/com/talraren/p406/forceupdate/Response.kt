/*
 * Wraps a result of type T with a Status, and each companion factory fills only the field its
 * status uses, so success leaves code null, error leaves data null and loading leaves both null.
 */
package com.talraren.p406.forceupdate

data class Response<T> (
    val status: Status,
    val code: Int? = null,
    val data: T? = null
) {
    companion object {
        fun <T> success(data: T?): Response<T> {
            return Response(
                status = Status.SUCCESS,
                data = data
            )
        }

        /**
         * errCode may itself be null, so an ERROR response can carry no code at all.
         */
        fun <T> error(errCode: Int?): Response<T> {
            return Response(
                status = Status.ERROR,
                code = errCode
            )
        }

        fun <T> loading(): Response<T> {
            return Response(
                status = Status.LOADING
            )
        }

    }
}
