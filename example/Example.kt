/*
 * Round-trips one small descriptor set through three independent paths, each starting from the
 * same set value and printing what comes back beside the input. The mapper path works on a plain
 * byte array, the kotlinx path links an encoder and a decoder through the encoder's byte buffer,
 * and the JSON path goes through a string.
 */
package example

import google.protobuf.DescriptorProto
import google.protobuf.FieldDescriptorProto
import google.protobuf.FileDescriptorProto
import google.protobuf.FileDescriptorSet
import google.protobuf.FileDescriptorSetMapper
import kotlinx.serialization.json.Json
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

/**
 * Builds a FileDescriptorSet holding one file, then sends it through its mapper, through its
 * KotlinxSerializer with the protobuf mapper encoder and decoder, and through JSON.
 */
fun main() {
    // The Coin message gets a single optional string field numbered 1, and every other repeated
    // part of the message and the file is an empty list.
    val field = FieldDescriptorProto(
        name = "denom",
        number = 1,
        label = FieldDescriptorProto.Label.LABEL_OPTIONAL,
        type = FieldDescriptorProto.Type.TYPE_STRING,
        jsonName = "denom",
    )
    val message = DescriptorProto(
        name = "Coin", field = listOf(field), extension = emptyList(), nestedType = emptyList(),
        enumType = emptyList(), extensionRange = emptyList(), oneofDecl = emptyList(),
        reservedRange = emptyList(), reservedName = emptyList(),
    )
    val file = FileDescriptorProto(
        name = "coin.proto", `package` = "cosmos.base.v1beta1", dependency = emptyList(),
        publicDependency = emptyList(), weakDependency = emptyList(), messageType = listOf(message),
        enumType = emptyList(), service = emptyList(), extension = emptyList(), syntax = "proto3",
    )
    val set = FileDescriptorSet(listOf(file))
    println("in:     $set")

    // The mapper's serialize and deserialize are called directly here, with no kotlinx encoder or
    // decoder involved.
    val bytes = FileDescriptorSetMapper.serialize(set)
    println("mapper: ${bytes.size} bytes -> ${FileDescriptorSetMapper.deserialize(bytes)}")

    val encoder = ProtobufMapperEncoder()
    FileDescriptorSet.KotlinxSerializer.serialize(encoder, set)
    // encoder.bytes is read only after serialize has returned, so the decoder wraps the finished
    // output of that one call.
    val decoded = FileDescriptorSet.KotlinxSerializer.deserialize(ProtobufMapperDecoder(encoder.bytes))
    println("kotlinx: ${encoder.bytes.size} bytes -> $decoded")

    val json = Json.encodeToString(FileDescriptorSet.KotlinxSerializer, set)
    println("json:   $json")
    println("back:   ${Json.decodeFromString(FileDescriptorSet.KotlinxSerializer, json)}")
}
