/*
 * Translates between the Kotlin response and its protobuf message, handing the nested rewards in
 * both directions to ValidatorOutstandingRewardsMapper. The descriptor and parser fields bind this
 * mapper to the generated QueryValidatorOutstandingRewardsResponse type.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryValidatorOutstandingRewardsResponseMapper: ProtobufTypeMapper<QueryValidatorOutstandingRewardsResponse, QueryOuterClass.QueryValidatorOutstandingRewardsResponse> {
    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryValidatorOutstandingRewardsResponse.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryValidatorOutstandingRewardsResponse> = QueryOuterClass.QueryValidatorOutstandingRewardsResponse.parser()

    /**
     * In protobuf Java, reading an unset message field returns its default instance rather than
     * null, so the nested converter always receives an object.
     */
    override fun convert(obj: QueryOuterClass.QueryValidatorOutstandingRewardsResponse) = QueryValidatorOutstandingRewardsResponse(
        rewards = ValidatorOutstandingRewardsMapper.convert(obj.rewards),
    )

    /**
     * The rewards are converted into a new protobuf message every time, and that message is then
     * set on a fresh builder.
     */
    override fun convert(obj: QueryValidatorOutstandingRewardsResponse): QueryOuterClass.QueryValidatorOutstandingRewardsResponse {
        return QueryOuterClass.QueryValidatorOutstandingRewardsResponse.newBuilder()
            .setRewards(ValidatorOutstandingRewardsMapper.convert(obj.rewards))
            .build()
    }
}
