package cosmos.tx.v1beta1

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import kr.jadekim.protobuf.annotation.ProtobufIndex

//region Automatically generated code. DO NOT modify it.
@SerialName("cosmos.tx.v1beta1.OrderBy")
@Serializable
enum class OrderBy(val number: Int) {
    //region Automatically generated code. DO NOT modify it.
    /** <p>ORDER_BY_UNSPECIFIED specifies an unknown sorting order.</p> */
    @ProtobufIndex(0)
    ORDER_BY_UNSPECIFIED(0),

    /** <p>ORDER_BY_ASC defines ascending order</p> */
    @ProtobufIndex(1)
    ORDER_BY_ASC(1),

    /** <p>ORDER_BY_DESC defines descending order</p> */
    @ProtobufIndex(2)
    ORDER_BY_DESC(2),
    //endregion Automatically generated code. DO NOT modify it.
    ;

    companion object {
        /**
         * Throws NoSuchElementException for any number other than 0, 1 or 2. values() builds a new
         * array on every call.
         */
        fun forNumber(number: Int): OrderBy = values().first { it.number == number }
    }

}
//endregion Automatically generated code. DO NOT modify it.
