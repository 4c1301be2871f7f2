/*
 * Converts the fieldless reply between the Kotlin class and the generated protobuf Tx message;
 * with no fields, each direction just builds a new empty object.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgFundCommunityPoolResponseMapper : ProtobufTypeMapper<MsgFundCommunityPoolResponse, Tx.MsgFundCommunityPoolResponse> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgFundCommunityPoolResponse.getDescriptor()
    override val parser: Parser<Tx.MsgFundCommunityPoolResponse> = Tx.MsgFundCommunityPoolResponse.parser()

    /**
     * The parsed message is never read, since there is nothing to copy.
     */
    override fun convert(obj: Tx.MsgFundCommunityPoolResponse): MsgFundCommunityPoolResponse {
            return MsgFundCommunityPoolResponse()
    }

    override fun convert(obj: MsgFundCommunityPoolResponse): Tx.MsgFundCommunityPoolResponse {
            return Tx.MsgFundCommunityPoolResponse.newBuilder()
                .build()
    }

}
