/*
 * Converts an ABCI result between its protobuf message and the Kotlin Result in both directions,
 * copying data bytes and log text and passing each event to EventMapper and each message response
 * to AnyMapper, with list order kept.
 */
package cosmos.base.abci.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.AnyMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

import pelveza.abci.EventMapper

object ResultMapper : ProtobufTypeMapper<Result, Abci.Result> {

    override val descriptor: Descriptors.Descriptor = Abci.Result.getDescriptor()
    override val parser: Parser<Abci.Result> = Abci.Result.parser()

    override fun convert(obj: Abci.Result): Result {
        return Result(
            obj.data.toByteArray(),
            obj.log,
            obj.eventsList.map { EventMapper.convert(it) },
            obj.msgResponsesList.map { AnyMapper.convert(it) }
        )
    }

    override fun convert(obj: Result): Abci.Result {
        // ByteString.copyFrom copies the data array, so later changes to the Kotlin array do not
        // reach the built message.
        return Abci.Result.newBuilder()
            .setData(ByteString.copyFrom(obj.data))
            .setLog(obj.log)
            .addAllEvents(obj.events.map { EventMapper.convert(it) })
            .addAllMsgResponses(obj.msgResponses.map { AnyMapper.convert(it) })
            .build()
    }

}
